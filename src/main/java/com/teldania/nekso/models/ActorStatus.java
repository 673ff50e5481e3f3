/*
 * The four states an actor reports in an ActorLocation.
 */
package com.teldania.nekso.models;

public enum ActorStatus { AVAILABLE, WAITING, ONGOING, UNAVAILABLE }
