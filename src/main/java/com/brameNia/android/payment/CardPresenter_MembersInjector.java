/*
 * Sets a CardPresenter's two injected repository fields from providers, calling each provider's
 * get once per injection; create and the constructor only store the providers.
 */
package com.brameNia.android.payment;

import com.brameNia.android.common.repositories.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPresenter_MembersInjector implements MembersInjector<CardPresenter> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CardPresenter_MembersInjector(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CardPresenter> create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CardPresenter_MembersInjector(cardRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    // Rejects null before touching any field, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cardRepository = cardRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Set one field each, without the null check injectMembers does; they write the protected fields
   * directly from the same package.
   */
  public static void injectCardRepository(
      CardPresenter instance, Provider<CardRepository> cardRepositoryProvider) {
    instance.cardRepository = cardRepositoryProvider.get();
  }

  public static void injectUserRepository(
      CardPresenter instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
