package com.teldania.nekso.models;

/** Something listed by its name. */
public interface Nameable {
    String getName();
}
