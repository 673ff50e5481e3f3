// Stands in for the Google Maps CameraUpdate: a move of the map camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Move mMove;

    CameraUpdate(final Move move) {
        mMove = move;
    }
}
