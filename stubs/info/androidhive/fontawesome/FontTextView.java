// Stand-in for FontAwesome's info.androidhive.fontawesome.FontTextView: a text view for icon glyphs
// (the icon font itself ships with that library and is not here).
package info.androidhive.fontawesome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
