// Stand-in for the payment service's client (the payment service can't be reached from here):
// the failure that its calls may throw.
package com.stripe.android.exception;

public class StripeException extends Exception {
}
