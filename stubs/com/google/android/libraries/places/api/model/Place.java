// Stands in for the Places place type.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public enum Field { ID, NAME }

    public abstract String getId();

    public abstract String getName();
}
