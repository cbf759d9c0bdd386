/*
 * Lets the signed-in user change their name, email and profile picture, and sends all of them to
 * the server in one multipart request. onCreate fills the fields from the session user and then
 * wires the buttons. Tapping the picture asks for storage permissions and opens the gallery.
 * onActivityResult turns the chosen image into a local file, shows a preview and keeps a
 * compressed copy in compressFile. The update button checks both fields, wraps that file as the
 * profile_image part and calls updateProfile, which saves the returned user in the session and
 * reopens MainActivity on status 200.
 */
package com.obdevio.app.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.obdevio.app.R;
import com.obdevio.app.databinding.ActivityEditProfileBinding;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;
import com.obdevio.app.utils.imageuplod.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends AppCompatActivity {

    ActivityEditProfileBinding binding;
    CompositeDisposable disposable;
    SessionManager sessionManager;
    /**
     * Reused by every update; the same three keys are overwritten on each call, so no stale text
     * fields carry over.
     */
    HashMap<String, RequestBody> hashMap;
    /**
     * Set only by onActivityResult and null until a picture is picked; while it is null, no image
     * part is built.
     */
    private File compressFile;
    /**
     * Request code sent with the gallery intent and checked in onActivityResult to recognise that
     * result.
     */
    private static final int IMAGE_CHOOSE = 200;
    /**
     * Once built it stays set, so later updates from this screen resend the same image unless
     * another one is picked.
     */
    private MultipartBody.Part body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        // Must run before the next two calls, which use the sessionManager, hashMap and disposable
        // it creates.
        initialization();
        setUserDetails();
        setListeners();
    }

    private void setListeners() {

        PermissionListener permission = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, IMAGE_CHOOSE);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        };

        binding.btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.btnUpdate.setOnClickListener(view -> {
            // An empty name or email stops here with a message, and the request is sent only when
            // both are non-empty. isEmpty does not trim, so a name made only of spaces passes.
            if (binding.etName.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.user_name_cant_be_empty), Toast.LENGTH_SHORT).show();

            } else if (binding.etEmail.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.email_cant_be_empty), Toast.LENGTH_SHORT).show();

            } else {
                if (compressFile != null) {
                    RequestBody profileImageBody = RequestBody.create(compressFile, MediaType.parse("multipart/form-data"));
                    body = MultipartBody.Part.createFormData("profile_image", compressFile.getName(), profileImageBody);
                }
                updateProfile();
            }
        });

        // The check runs on each tap; the gallery opens only from onPermissionGranted, and a
        // denial only shows a toast.
        binding.imgProfile.setOnClickListener(view ->
                TedPermission.with(this)
                        .setPermissionListener(permission)
                        .setDeniedMessage(getString(R.string.reject_message))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check());
    }

    private void updateProfile() {
        // Every field goes as a text/plain part, and the user id comes from the stored session
        // user rather than from the form.
        hashMap.put("user_id", RequestBody.create(String.valueOf(sessionManager.getUser().getUserId()), MediaType.parse("text/plain")));
        hashMap.put("fullname", RequestBody.create(binding.etName.getText().toString(), MediaType.parse("text/plain")));
        hashMap.put("email", RequestBody.create(binding.etEmail.getText().toString(), MediaType.parse("text/plain")));
        disposable.add(RetrofitClient.getService().updateProfile("YOUR_API_KEY", hashMap, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> binding.progress.setVisibility(View.VISIBLE))
                .doOnTerminate(() -> binding.progress.setVisibility(View.GONE))
                .doOnError(e -> {
                    // The subscriber below also receives this error with a null response, so it
                    // does nothing more there; this handler hides the progress, reports the
                    // failure and returns to MainActivity.
                    binding.progress.setVisibility(View.GONE);
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    e.printStackTrace();
                    Log.i("TAG", "EditProfileApi: error " + e.getMessage());
                })
                .subscribe((registration, e) -> {
                    // For any status other than 200, the server's message is shown and the user
                    // stays on this screen to try again.
                    if (registration != null) {
                        if (registration.getStatus() == 200) {
                            // Stores the returned user so that screens reading the session see the
                            // new name and image.
                            sessionManager.saveUser(registration.getData());
                            Toast.makeText(this, getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        } else {
                            Toast.makeText(this, registration.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    private void initialization() {
        sessionManager = new SessionManager(this);
        disposable = new CompositeDisposable();
        hashMap = new HashMap<>();
    }

    private void setUserDetails() {
        // Loads only when the stored image name is present, by appending that name to the fixed
        // upload path.
        if (sessionManager.getUser().getProfileImage() != null) {
            Glide.with(this).load("https://media.example/uploads/" + sessionManager.getUser().getProfileImage()).into(binding.imgProfile);
        }
        binding.etName.setText(sessionManager.getUser().getFullname());
        binding.etEmail.setText(sessionManager.getUser().getEmail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and compressFile keeps its previous
        // value.
        if (requestCode == IMAGE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {

            Uri pickedImage = data.getData();
            // Let's read picked image path using content resolver
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
            String imagePath = null;
            try {
                // The column may be missing or empty; imagePath then stays null and the stream
                // copy below is used instead.
                if (cursor.moveToFirst() && cursor.getColumnIndex(filePath[0]) >= 0) {
                    imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                }
            } finally {
                cursor.close();
            }
            // Providers without a DATA path (documents, cloud, recent Android versions) hand the
            // image over as a stream, which is copied into a cache file.
            if (imagePath == null) {
                // Uses a fixed name in the cache directory, so each pick overwrites the previous
                // copy instead of adding files.
                File copy = new File(getCacheDir(), "picked_image");
                try (InputStream in = getContentResolver().openInputStream(pickedImage);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    // The loop ends when read returns -1 at end of stream and writes only the n
                    // bytes read; a 20000-byte image takes three passes of 8192, 8192 and 3616
                    // bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    // Returns before the preview, so the screen and compressFile keep the earlier
                    // picture.
                    return;
                }
                imagePath = copy.getPath();
            }
            Glide.with(this).load(new File(imagePath)).circleCrop().into(binding.imgProfile);

            File actualFile = new File(imagePath);
            // The update button uploads this compressed file, not the original picked file.
            compressFile = Compressor.getDefault(this).compressToFile(actualFile);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes requests still running, so their callbacks don't touch this closed screen.
        disposable.clear();
        super.onDestroy();
    }
}
