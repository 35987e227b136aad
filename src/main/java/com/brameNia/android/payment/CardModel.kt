/*
 * Pairs a Stripe card with a flag that marks it as the primary card.
 */
package com.brameNia.android.payment

import com.stripe.android.model.Card

data class CardModel(
        val card: Card,
        val primary: Boolean
)
