package com.teldania.nekso.models;

/** The ready-made chat messages of a ride. */
public enum OngoingMessageType { OK_WAIT, ARRIVAL_DELAYED, ONGOING, PLEASE_WAIT, IN_LOCATION, SEND_SMS }
