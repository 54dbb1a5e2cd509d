// Stands in for the Places full-screen search: the intent names the library's search activity and
// carries the mode and the place fields; its result gives the chosen place.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public class Autocomplete {
    /** The place chosen in the search screen, whose result carries it as extras id, name, lat, lng, address. */
    public static Place getPlaceFromIntent(Intent data) {
        return new Place() {
            public String getId() { return data.getStringExtra("id"); }
            public String getName() { return data.getStringExtra("name"); }
            public LatLng getLatLng() { return new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0)); }
            public String getAddress() { return data.getStringExtra("address"); }
        };
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            return new Intent().setClassName(context, "com.google.android.libraries.places.widget.AutocompleteActivity")
                    .putExtra("mode", mode.name()).putStringArrayListExtra("place_fields", names);
        }
    }
}
