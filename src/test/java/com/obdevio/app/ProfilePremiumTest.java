/*
 * Covers editing the profile, buying premium through a payment web page, and buying it through the
 * store client. The Gallery provider answers any query with one row whose DATA column holds a file
 * path or null. With null, the picked picture reaches the app through an input stream registered
 * on the shadow resolver. The helpers fetch a URL as ISO-8859-1 text, read the user's subscription
 * expiry through the API, and submit a name and email, expecting either a toast or a move to
 * MainActivity.
 */
package com.obdevio.app;

import android.app.AlertDialog;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.obdevio.app.activities.*;
import com.obdevio.app.databinding.*;
import com.obdevio.app.retrofit.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.URL;
import java.time.LocalDate;

import static android.Manifest.permission.*;
import static android.provider.MediaStore.Images.Media.DATA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile, premium by payment page, premium by store. */
public class ProfilePremiumTest extends AppTest {

    public static class Gallery extends ContentProvider {
        /**
         * These fields are static and shared by every instance the resolver creates. The test sets
         * path before registering the provider and restores dataColumn in a finally block.
         */
        static String path;
        static boolean dataColumn = true;

        /**
         * The URI, projection, selection and sort order are ignored, so every query gets the same
         * single row.
         */
        public Cursor query(Uri u, String[] c, String s, String[] a, String o) {
            MatrixCursor m = new MatrixCursor(new String[]{DATA});
            m.addRow(new Object[]{dataColumn ? path : null});
            return m;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "ISO-8859-1");
    }

    private String expiry() {
        return RetrofitClient.getService().getUserSubscriptions("k", session().getUser().getUserId()).blockingGet().getData().getExpiredDate();
    }

    private void update(EditProfileActivity edit, String name, String email, int toast) {
        ActivityEditProfileBinding b = binding(edit);
        b.etName.setText(name);
        b.etEmail.setText(email);
        b.btnUpdate.performClick();
        // A toast id of 0 means success is expected and MainActivity must start. Otherwise the
        // given toast must be shown and nothing started.
        if (toast == 0) {
            started(edit, MainActivity.class);
            return;
        }
        settle();
        assertEquals(edit.getString(toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void editProfileUploadsPickedPicture() throws Exception {
        MainActivity main = signIn();
        this.<ActivityMainBinding>binding(main).navBar.btnEdit.performClick();
        EditProfileActivity edit = launch(EditProfileActivity.class, started(main, EditProfileActivity.class));
        ActivityEditProfileBinding b = binding(edit);
        String email = session().getUser().getEmail();
        // An empty name and then an empty email are each rejected before any request is sent.
        update(edit, "", email, R.string.user_name_cant_be_empty);
        update(edit, "Ana", "", R.string.email_cant_be_empty);

        b.imgProfile.performClick();
        // Without storage permissions the click shows permission_denied and starts no picker.
        assertEquals(edit.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        b.imgProfile.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = new File(app().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // A 700 by 900 PNG is picked, yet the uploaded file checked below must start with the
            // JPEG marker.
            Bitmap.createBitmap(700, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = img.getPath();
        // Content URIs under the authority "t7.gallery" now resolve to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "t7.gallery");
        // The value -1 is Activity.RESULT_OK.
        shadowOf(edit).receiveResult(pick, -1, new Intent().setData(Uri.parse("content://t7.gallery/1")));
        update(edit, "Ana Lee", email, 0);
        var user = session().getUser();
        assertEquals("Ana Lee", user.getFullname());
        assertEquals(email, user.getEmail());
        assertTrue(get(server.base() + "uploads/" + user.getProfileImage()).startsWith("\u00ff\u00d8"));

        // A provider without a DATA path hands the picture over as a stream.
        EditProfileActivity again = launch(EditProfileActivity.class);
        this.<ActivityEditProfileBinding>binding(again).imgProfile.performClick();
        // The picker has to be started again on the new activity; the permissions granted earlier
        // still hold.
        Gallery.dataColumn = false;
        Uri picked = Uri.parse("content://t7.gallery/2");
        shadowOf(again.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(img);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        try {
            shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, -1, new Intent().setData(picked));
        } finally {
            // Restoring dataColumn here keeps the path mode for later tests even if delivering the
            // result throws.
            Gallery.dataColumn = true;
        }
        update(again, "Ana Lee", email, 0);
        // The second upload gets a different stored name from the first.
        assertNotEquals(user.getProfileImage(), session().getUser().getProfileImage());
        assertTrue(get(server.base() + "uploads/" + session().getUser().getProfileImage()).startsWith("\u00ff\u00d8"));
    }

    @Test
    public void tripayCheckoutCopiesCodeAndRestartsWhenPaid() throws Exception {
        MainActivity main = signIn();
        waitUntil("packages", () -> session().getSubscriptionData() != null);
        this.<ActivityMainBinding>binding(main).navBar.loutPro.performClick();
        ProTripayActivity pro = launch(ProTripayActivity.class, started(main, ProTripayActivity.class));
        ActivityProTripayBinding b = binding(pro);
        // Prices come from the loaded packages, formatted with grouping as "Rp 49,000".
        assertEquals("Rp 49,000", b.tvMonthPrice.getText().toString());
        assertEquals("Rp 399,000", b.tvYearPrice.getText().toString());

        b.cardYearly.performClick();
        settle();
        // Choosing the yearly card opens the payment source sheet. Row 1 is BCA Virtual Account,
        // and the click goes to the row's parent view.
        RecyclerView rv = pro.getSupportFragmentManager().findFragmentByTag("BottomSheetPaymentSource").getView().findViewById(R.id.rv_source);
        TextView row = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("BCA Virtual Account", row.getText().toString());
        ((View) row.getParent()).performClick();
        // Flipper child 1 is the checkout web view; its URL is fetched again separately so the
        // page text can be checked.
        waitUntil("checkout page", () -> b.viewFlipper.getDisplayedChild() == 1);
        String url = shadowOf(b.webView).getLastLoadedUrl();
        String page = get(url);
        assertTrue(page, page.contains("Yearly - Rp 399000") && page.contains("Pay with BCAVA"));
        b.btnKopiKodeBayar.performClick();
        // The code copied to the clipboard must appear in bold on the checkout page.
        assertTrue(page, page.contains("<b>" + pro.getSystemService(ClipboardManager.class).getText() + "</b>"));

        b.btnCheckPayment.performClick();
        waitUntil("status dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // While unpaid, checking the payment shows "Pembayaran UNPAID" and starts nothing.
        assertEquals("Pembayaran UNPAID", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(pro).getNextStartedActivity());
        // The last segment of the checkout URL is the reference the server marks as paid. After
        // that, the positive button leads to SplashActivity.
        assertTrue(server.markPaid(url.substring(url.lastIndexOf('/') + 1)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(pro, SplashActivity.class);
    }

    @Test
    public void storePurchaseSubscribesOnlyWhenPaid() {
        signIn();
        waitUntil("packages", () -> session().getSubscriptionData() != null);
        ProIAPActivity iap = launch(ProIAPActivity.class);
        ActivityProBinding b = binding(iap);
        b.cardMonthly.performClick();
        settle();
        // With purchaseSucceeds false, a card click neither starts a screen nor creates a
        // subscription.
        assertNull(shadowOf(iap).getNextStartedActivity());
        assertNull(expiry());
        BillingClient.purchaseSucceeds = true;
        try {
            b.cardMonthly.performClick();
            started(iap, SplashActivity.class);
        } finally {
            // Resetting in finally keeps failed purchases as the default for other tests.
            BillingClient.purchaseSucceeds = false;
        }
        // LocalDate.toString gives yyyy-MM-dd, so the expiry must begin with the date thirty days
        // from today.
        assertTrue(expiry(), expiry().startsWith(LocalDate.now().plusDays(30).toString()));
    }
}
