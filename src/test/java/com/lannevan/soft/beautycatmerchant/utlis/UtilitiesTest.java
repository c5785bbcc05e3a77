/*
 * Exercises the cashier amount filter, the order type and button helpers, the image grid adapter
 * and the banner image loader under Robolectric. The filter is driven directly, through a helper
 * that types at the end of existing text, and also through a real EditText. The other tests build
 * real views and read back their visibility, text or drawable.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.ConstantValues.OrderStatus;

import com.lannevan.soft.beautycatmerchant.adapter.UploadImgGridExAdapter;
import com.lannevan.soft.beautycatmerchant.beans.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The utilities that no screen uses yet. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Calls the filter as typing at the end of before would: the whole of typed as source and an
     * empty destination range at the end; an empty result means refused. A null result would throw
     * here, so accepted cases need the filter to return the text itself.
     */
    private static String filter(String typed, String before) {
        CharSequence out = new CashierInputFilter().filter(typed, 0, typed.length(),
                new SpannableString(before), before.length(), before.length());
        return out.toString();
    }

    @Test
    public void cashierFilterRefusesALeadingPointAndAThirdDecimal() {
        // Traces: "." into empty text is refused; "5" after "12.3" is a second decimal and kept;
        // "6" after "12.34" would be a third; "." after "12.3" a second point; "5" after "0" a
        // digit after a leading zero; "a" is not a digit.
        assertEquals("", filter(".", ""));
        assertEquals("5", filter("5", "12.3"));
        assertEquals("", filter("6", "12.34"));
        assertEquals("", filter(".", "12.3"));
        assertEquals("", filter("5", "0"));
        assertEquals("", filter("a", "1"));
    }

    @Test
    public void cashierFilterRefusesASecondPointAndReplacesTheSelection() {
        // Pasted "1.2.3" and typed "5." are refused whole, not cut back to an allowed prefix.
        assertEquals("", filter("1.2.3", ""));
        assertEquals("", filter("5.", "12.3"));
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        field.setText("123");
        // Replacing the "2" of "123" gives the filter a non-empty destination range, which the
        // helper never does; the kept "5" yields "153".
        field.getText().replace(1, 2, "5");
        assertEquals("153", field.getText().toString());
    }

    @Test
    public void orderHelpersShowTheServiceKindAndTheButton() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout home = new LinearLayout(context), shop = new LinearLayout(context), route = new LinearLayout(context);
        assertEquals("上门理发", OrderStatus.OrderDetailtype(0, home, shop, route));
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, route.getVisibility());
        // The same layouts are reused, so this call must itself hide home, which the first call
        // made visible.
        assertEquals("到店理发", OrderStatus.OrderDetailtype(1, home, shop, route));
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, shop.getVisibility());

        TextView button = new TextView(context);
        OrderStatus.StatusbtnString(0, button);
        assertEquals("立即支付", button.getText().toString());
        // Status 6 hides the button instead of giving it a text.
        OrderStatus.StatusbtnString(6, button);
        assertEquals(View.GONE, button.getVisibility());
    }

    /** A host screen, as the adapter needs one that takes the delete callback. */
    private static class Host extends ContextWrapper implements DelImgsCallBack {
        Host(Context base) {
            super(base);
        }

        @Override
        public void delcallback(int position, String image) {
        }
    }

    @Test
    public void imageGridShowsAnAddTileUntilSixImagesAndDeletes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real PNG on disk lets the adapter decode an image; the cell check below needs the
        // drawable.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadImgGridExAdapter adapter = new UploadImgGridExAdapter(new Host(RuntimeEnvironment.getApplication()));
        // An empty list still gives one tile, the add tile.
        assertEquals(1, adapter.getCount());
        for (int i = 0; i < 5; i++) {
            ImageItem item = new ImageItem();
            item.setImagePath(file.getPath());
            adapter.getImglist().add(item);
        }
        // Five images plus the add tile; position 5 is the add tile, whose delete button stays
        // hidden.
        assertEquals(6, adapter.getCount());
        View addTile = adapter.getView(5, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(View.GONE, addTile.findViewById(com.lannevan.soft.beautycatmerchant.R.id.delete).getVisibility());
        View cell = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertNotNull(((ImageView) cell.findViewById(com.lannevan.soft.beautycatmerchant.R.id.item_grida_image)).getDrawable());
        // A sixth entry, the same item again, keeps the count at 6: with six images the add tile
        // is gone.
        adapter.getImglist().add(adapter.getImglist().get(0));
        assertEquals(6, adapter.getCount());
        // Deleting through the cell built for position 0 leaves 5 images, and the add tile comes
        // back, so the count is 6 again.
        cell.findViewById(com.lannevan.soft.beautycatmerchant.R.id.delete).performClick();
        assertEquals(5, adapter.getImglist().size());
        assertEquals(6, adapter.getCount());
    }

    @Test
    public void bannerLoaderStretchesTheImageFromTheServer() {
        stub();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new PicassoImageExLoader().displayImage(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:18787/files/shop-a.png", view);
        // Checked before waiting, so displayImage must set the scale type at call time; the
        // drawable only arrives later, hence the await.
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
        await(() -> view.getDrawable() != null);
    }
}
