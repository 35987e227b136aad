/*
 * Immutable value that identifies a user only by a UUID.
 */
package com.brameNia.android.common.entities

import java.util.UUID

data class User(
        val id: UUID
)
