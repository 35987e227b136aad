/*
 * Returns a new User built from a fresh random UUID on every call.
 */
package com.brameNia.android.common.repositories;

import com.brameNia.android.common.entities.User;

import java.util.UUID;

public class UserRepository {

  public User getUser(){
    return new User(UUID.randomUUID());
  }
}
