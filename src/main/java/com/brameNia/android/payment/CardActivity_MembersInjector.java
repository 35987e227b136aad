/*
 * Sets CardActivity's stripe field from a provider in one of two ways: injectMembers, which first
 * rejects a null activity with NullPointerException, or the static injectStripe, which skips that
 * check.
 */
package com.brameNia.android.payment;

import com.stripe.android.Stripe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardActivity_MembersInjector implements MembersInjector<CardActivity> {
  private final Provider<Stripe> stripeProvider;

  public CardActivity_MembersInjector(Provider<Stripe> stripeProvider) {
    this.stripeProvider = stripeProvider;
  }

  public static MembersInjector<CardActivity> create(Provider<Stripe> stripeProvider) {
    return new CardActivity_MembersInjector(stripeProvider);
  }

  @Override
  public void injectMembers(CardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one instance depends on the
    // provider's binding.
    instance.stripe = stripeProvider.get();
  }

  public static void injectStripe(CardActivity instance, Provider<Stripe> stripeProvider) {
    instance.stripe = stripeProvider.get();
  }
}
