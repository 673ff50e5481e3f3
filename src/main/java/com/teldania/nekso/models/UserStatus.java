package com.teldania.nekso.models;

/** Where the user's account stands; NONE when it is not known. */
public enum UserStatus {
    NONE, OK, IN_REVIEW, REJECTED, SUSPENDED, APPROVAL_EXPIRED, PENDING_RESIGNATION, CONTROLLER_SUSPENDED, DUPLICATED_PHONE
}
