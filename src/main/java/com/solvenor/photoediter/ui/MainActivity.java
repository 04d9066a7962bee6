/*
 * Runs the app's home screen: a navigation drawer, entry buttons for gallery, camera, album and AI
 * cartoon features, and the premium purchase entry points. Each feature button first asks the
 * interstitial ad manager to show an ad and passes the screen launch along as its callback. A
 * gallery pick or a bitmap result comes back through onActivityResult and goes to the crop screen
 * as a URI. Premium state, read through isPremium, hides the ad and pro views from onCreate,
 * onResume, onBillingSetupFinished and the purchase callback. The yearly discount dialog starts a
 * purchase through checkYearlyPurchase and verifyProductPurchase.
 */
package com.solvenor.photoediter.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.lanbenix.adsmodule.FullScreenAdManager;
import com.lanbenix.adsmodule.AdUnitIds;
import com.lanbenix.adsmodule.MyExitNativeView;
import com.lanbenix.billing.BillingStore;
import com.lanbenix.billing.ProductDetailsObserver;
import com.lanbenix.billing.billing.BillingManager;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.lanbenix.billing.view.PurchaseBannerView;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.dialog.ExitDialog;
import com.solvenor.photoediter.ui.ai.AiCartoonStylesActivity;
import com.solvenor.photoediter.ui.camera.CameraFiltersActivity;
import com.solvenor.photoediter.ui.camera.ListImageActivity;
import com.solvenor.photoediter.ui.camera.MyAlbumActivity;
import com.solvenor.photoediter.ui.crop.CropActivity;
import com.solvenor.photoediter.ui.filters.OutputFiles;
import com.solvenor.photoediter.ui.leftmenu.AboutActivity;
import com.solvenor.photoediter.ui.leftmenu.PrivacyActivity;
import com.solvenor.photoediter.ui.pickimages.PickImagesActivity;
import com.solvenor.photoediter.ui.purchase.BaseBillingActivity;
import com.solvenor.photoediter.ui.purchase.PurchaseActivity;
import com.solvenor.photoediter.ui.selectvideo.AlbumVideoActivity;
import com.solvenor.photoediter.utils.AppPreferences;

import config.BannerConfig;
import app.databinding.ActivityMainBinding;
import es.dmoral.toasty.Toasty;
import offer.OfferChecks;
import prefs.PremiumPrefs;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseBillingActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Shared by the pro button and the drawer's get-pro item, so both purchase entries end in the
     * same onActivityResult branch.
     */
    private static final int PRO_REQUEST_CODE = 1001;
    private static final String CONTENT_URI_PREFIX = "content://";
    /**
     * Assigned in getContentView; hideAdsIfPremium reads views through it, so it needs that
     * inflation to have run first.
     */
    private ActivityMainBinding binding;
    /**
     * True only between onStart and onStop.
     */
    private boolean isStarted = false;

    /**
     * Holds the latest discount dialog; each showYearlyDiscountDialog call replaces it, and
     * onDestroy and a successful purchase dismiss it.
     */
    private DiscountDialog yearlyDiscountDialog;
    /**
     * Created in onCreate only when offers and the banner are enabled; set back to null once
     * premium is detected, so later premium checks skip it.
     */
    private PurchaseBannerView adView;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the grant result is not used.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                    }
            );

    private void openPrivacy() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivity(intent);
    }

    private void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * Compares the installer reported by the package manager with the Play Store package; a null
     * installer also fails the equals check and shows the blocking dialog.
     */
    private void showNotFromPlayDialog() {
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // Calling equals on the constant keeps a null installer name from throwing.
        if (!"com.android.vending".equals(installerPackageName)) {
            new MaterialDialog.Builder(this)
                    .title("Error")
                    .content("Please install app from CH Play")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeText("No Thanks!")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining closes the screen, because the dialog cannot be cancelled
                            // by touch or back.
                            finish();
                        }
                    })
                    .positiveText("OK")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A missing store handler throws ActivityNotFoundException before
                            // finish, so the screen stays open in that case.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solvenor.cartoonme.artphotoeditor"));
                                startActivity(intent);
                                finish();
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Hides the ad views and purchase entries if the user has purchased premium features.
     */
    private void hideAdsIfPremium() {
        // Only hides and never re-shows; onBillingSetupFinished handles the reverse. Running from
        // onResume covers a purchase completed on another screen.
        if (isPremium()) {
            binding.contentMain.proButton.setVisibility(View.GONE);
            binding.contentMain.contentMain.adsView.setVisibility(View.GONE);
            binding.navView.getMenu().findItem(R.id.nav_get_pro).setVisible(false);
            // Clearing and nulling the banner makes later onResume calls do nothing more to it.
            if (adView != null) {
                adView.removeAllViews();
                adView = null;
            }
        }
    }

    /**
     * Shows the yearly discount dialog when offers can be shown.
     */
    private void showYearlyDiscountDialog() {
        // Offer gating is checked here, so callers such as the pro-result branch and the banner
        // dismissal can call this without checking it themselves.
        if (!OfferChecks.canShowOffer(this)) {
            return;
        }

        // The dialog takes Kotlin function types, which is why checkYearlyPurchase and
        // showInterstitialAd return Unit; the product id must match the one checkYearlyPurchase
        // looks up.
        yearlyDiscountDialog = new DiscountDialog(
                this,
                "pro_yearly_discount_19",
                this::checkYearlyPurchase,
                this::showInterstitialAd
        );

        yearlyDiscountDialog.show();
    }

    @Override
    protected View getContentView() {
        // The inflated root is returned for the base class to use as the content view, and binding
        // is kept for later view access.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void onBillingSetupFinished() {
        // Unlike hideAdsIfPremium, this branch also shows the ad area and pro button again for
        // non-premium users.
        if (isPremium()) {
            findViewById(R.id.lnAds).setVisibility(View.GONE);
            findViewById(R.id.btnPro).setVisibility(View.GONE);
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.getMenu().findItem(R.id.nav_get_pro).setVisible(false);
        } else {
            findViewById(R.id.lnAds).setVisibility(View.VISIBLE);
            findViewById(R.id.btnPro).setVisibility(View.VISIBLE);
        }

        // Stores the billing client's answer so code reading PremiumPrefs sees the same state.
        PremiumPrefs.setPremium(this, isPremium());
        // Observing with this activity as lifecycle owner ties the observer to the activity's
        // lifecycle.
        getProductDetailsMap().observe(this, ProductDetailsObserver.INSTANCE::onChanged);
    }

    /**
     * Writes the bitmap into the shared image store under the title "Title" and returns the URI
     * parsed from the result, or null when the store refused it.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap to the shared image collection and returns its content URI
        // as a string.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        // insertImage gives null when the store refuses the image; the caller ignores a null uri.
        return path == null ? null : Uri.parse(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both image branches need a successful result with data; the purchase branch further down
        // does not.
        if (resultCode == RESULT_OK && data != null) {
            // 2000 is the request code from openGallery; only the first URI of the picked list is
            // cropped, and a missing or empty list does nothing.
            if (requestCode == 2000) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ArrayList<Uri> uris = bundle.getParcelableArrayList("images");
                    if (uris != null && !uris.isEmpty()) {
                        openCropActivity(uris.get(0));
                    }
                }
            }
            // 3000 expects a bitmap under the "data" extra; missing extras return early from the
            // whole method.
            if (requestCode == 3000) {
                Bundle extras = data.getExtras();
                if (extras == null) return;
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // The bitmap is stored first because the crop screen takes a URI, and it is
                // recycled after the launch since only the stored copy is needed.
                Uri uri = saveBitmapToUri(this, imageBitmap);
                openCropActivity(uri);
                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                }
            }
        }

        // Runs whatever the result code or data, so backing out of the purchase screen also lands
        // here.
        if (requestCode == PRO_REQUEST_CODE) {
            // Request notification permission after returning from the purchase screen (Android 13+)
            requestNotificationPermission();

            // Both a success code and a premium state are required; any other outcome offers the
            // discount dialog instead.
            if (resultCode == RESULT_OK && isPremium()) {
                findViewById(R.id.lnAds).setVisibility(View.GONE);
            } else {
                showYearlyDiscountDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does it ask about leaving,
        // and the screen finishes only through the exit listener.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            ExitDialog.with(this)
                    .setOnExitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        // The four feature buttons hand their navigation to the ad manager as a callback instead
        // of starting it directly; the pro button skips the ad.
        switch (view.getId()) {
            case R.id.btnGallery -> {
                FullScreenAdManager.getInstance().showInterstitialAd(this, this::openGallery);
            }
            case R.id.btnCamera -> {
                FullScreenAdManager.getInstance().showInterstitialAd(this, this::openCamera);
            }
            case R.id.btnAlbum -> {
                FullScreenAdManager.getInstance().showInterstitialAd(this, this::openAlbum);
            }
            case R.id.btnAICartoon -> {
                FullScreenAdManager.getInstance().showInterstitialAd(this, this::openAiCartoon);
            }
            case R.id.btnPro -> {
                // Started for a result so onActivityResult can react under PRO_REQUEST_CODE.
                startActivityForResult(new Intent(MainActivity.this, PurchaseActivity.class), PRO_REQUEST_CODE);
            }
            default -> {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeBillingState();

        // Hides the pro button before billing setup finishes, based on whatever isPremium reports
        // at this point.
        if (isPremium()) {
            findViewById(R.id.btnPro).setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        View contentMain = findViewById(R.id.contentMain);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Slide the main content along with the drawer
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                if (contentMain != null) {
                    contentMain.setTranslationX(slideOffset * drawerView.getWidth());
                }
            }
        });
        // syncState sets the toggle's own icon, so the custom menu icon must be set after it to
        // stay.
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);

        // Load header image and set close button listener
        View headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            ImageView headerImage = headerView.findViewById(R.id.imageView);
            if (headerImage != null) {
                Glide.with(this)
                        .load(R.mipmap.ic_launcher)
                        .into(headerImage);
            }

            AppCompatImageView btnClose = headerView.findViewById(R.id.btnClose);
            // The close button only acts when the drawer is open; the clicked view is ignored.
            btnClose.setOnClickListener(v -> closeDrawer(drawer, v));
        }


        // All five buttons share onClick, which dispatches on view id.
        findViewById(R.id.btnCamera).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnGallery).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnAICartoon).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnAlbum).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnPro).setOnClickListener(MainActivity.this);

        AppCompatTextView tvStart = findViewById(R.id.tvStart);
        // The gradient runs from x = 0 to the measured width of the start string, so its two
        // colors span that text exactly; CLAMP repeats the end colors past it.
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                tvStart.getPaint().measureText(getString(R.string.start)), 0,
                Color.parseColor("#DB5BFF"), Color.parseColor("#F257FF"),
                Shader.TileMode.CLAMP);
        tvStart.getPaint().setShader(linearGradient);

        // The discount offer appears once after the splash; removing the extra stops this intent
        // object from triggering it again.
        if (getIntent().hasExtra("from_splash_key")) {
            showYearlyDiscountDialog();
            getIntent().removeExtra("from_splash_key");
        }

        ConstraintLayout adContainer = findViewById(R.id.layout_button);

        // The banner needs offers allowed, the banner config enabled and the container present;
        // its dismiss callback opens the discount dialog.
        if (OfferChecks.canShowOffer(this)) {
            if (BannerConfig.INSTANCE.isBannerEnabled(this)) {

                if (adContainer != null) {
                    adView = new PurchaseBannerView(
                            this,
                            adContainer,
                            200,
                            this::onAdDismissedShowPurchase
                    );
                    adContainer.addView(adView);
                }

            }
        }

        // Called once per activity creation.
        MyExitNativeView.preload(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog before its activity goes away avoids leaking its window.
        if (yearlyDiscountDialog != null && yearlyDiscountDialog.isShowing()) {
            yearlyDiscountDialog.dismiss();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item, even an unmatched id, closes the drawer and reports the selection as
        // handled.
        switch (item.getItemId()) {
            case R.id.nav_get_pro -> {
                startActivityForResult(new Intent(MainActivity.this, PurchaseActivity.class), PRO_REQUEST_CODE);
            }
            case R.id.nav_about -> {
                openAbout();
            }
            case R.id.nav_privacy -> {
                openPrivacy();
            }
            case R.id.nav_rate -> {
                // The thank-you toast shows as soon as the listing opens, whether or not the user
                // rates.
                openStoreListing(this, "com.solvenor.cartoonme.artphotoeditor");
                Toasty.success(this, getString(R.string.thank_support), Toast.LENGTH_LONG)
                        .show();
            }
            case R.id.nav_share -> {
                shareApp();
            }
            case R.id.nav_more -> {
                openDeveloperPage();
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the generated dispatcher call the @NeedsPermission method once the user
        // grants the permission.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chỉ ẩn ads khi user đã purchase premium
        hideAdsIfPremium();
    }


    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Reached through openCameraFiltersWithPermissionCheck in openCamera, so it runs only with
     * camera permission granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void openCameraFilters() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, CameraFiltersActivity.class);
        this.startActivity(intent);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void openImageList() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, ListImageActivity.class);
        this.startActivity(intent);
    }

    /**
     * From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE, hence
     * this separate entry.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void openImageListApi33() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, ListImageActivity.class);
        this.startActivity(intent);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void openVideoAlbum() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, AlbumVideoActivity.class);
        this.startActivity(intent);
    }

    private void openCamera() {
        MainActivityPermissionsDispatcher.openCameraFiltersWithPermissionCheck(this);
    }

    private void openGallery() {
        // Pick mode 0 is set before launching the picker, and its result returns under request
        // code 2000.
        AppPreferences.setPickMode(0);
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, PickImagesActivity.class);
        startActivityForResult(intent, 2000);
    }

    private void openAiCartoon() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, AiCartoonStylesActivity.class);
        this.startActivity(intent);
    }

    private void openAlbum() {
        OutputFiles.ensureOutputDir();
        Intent intent = new Intent(this, MyAlbumActivity.class);
        this.startActivity(intent);
    }

    /**
     * The view argument only fits the click listener's shape; the drawer is closed only when it is
     * open.
     */
    private static void closeDrawer(DrawerLayout drawer, View view) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The market scheme opens the store app; without one, ActivityNotFoundException switches to
     * the web listing URL.
     */
    public void openStoreListing(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of this task's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own recents entry.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(storeIntent);
        } catch (ActivityNotFoundException exception) {
            storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(storeIntent);
        }
    }

    private void openDeveloperPage() {
        // Searches the store for the publisher name held in the developer string resource, with a
        // web fallback like openStoreListing.
        Uri uri = Uri.parse("market://search?q=pub:" + getResources().getString(R.string.developer));

        Intent goToDevPage = new Intent(Intent.ACTION_VIEW, uri);
        goToDevPage.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToDevPage);
        } catch (ActivityNotFoundException exception) {
            goToDevPage = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developer)));
            startActivity(goToDevPage);
        }
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.solvenor.cartoonme.artphotoeditor");
        // When no app handles plain-text sharing, nothing happens instead of throwing.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }

    private void openCropActivity(Uri uri) {
        // A null URI, such as from a failed save in saveBitmapToUri, is ignored.
        if (uri == null) return;
        try {
            Intent intent = new Intent(this, CropActivity.class);
            // Grants the crop screen read access to the content URI; if the launch throws
            // SecurityException, the user gets a short apology toast.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.sorry, Toast.LENGTH_SHORT).show();
        }
    }

    private void verifyProductPurchase(ProductDetails matchedProductDetail) {
        // A null product, for example when product details have not loaded, starts no purchase
        // flow.
        if (matchedProductDetail != null) {
            launchPurchaseFlow(matchedProductDetail, new BillingManager.PurchaseFlowCallback() {
                @Override
                public void onFlowCanceled() {

                }

                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<? extends Purchase> purchases) {
                    // The billing result and purchase list are not read; isPremium is checked
                    // again to decide whether the purchase took effect.
                    if (isPremium()) {
                        // Blocking ads in the ad module and storing the flag keep later ads off
                        // even before the next billing setup.
                        AdUnitIds.adsBlocked = true;
                        PremiumPrefs.setPremium(MainActivity.this, true);
                        if (yearlyDiscountDialog != null && yearlyDiscountDialog.isShowing()) {
                            // The callback can arrive after the activity starts finishing, when
                            // dismissing the dialog is no longer valid.
                            if (!isFinishing() && !isDestroyed()) {
                                yearlyDiscountDialog.dismiss();
                            }
                        }
                        if (adView != null) {
                            adView.removeAllViews();
                            adView = null;
                        }
                        // The lookup is null-checked, so a layout without the ad area is skipped.
                        if (findViewById(R.id.lnAds) != null) {
                            findViewById(R.id.lnAds).setVisibility(View.GONE);
                        }
                        Toast.makeText(MainActivity.this, R.string.you_are_premium_now, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
                // Only requested when not yet granted; the launcher ignores the outcome.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Buy action of the discount dialog; the product is looked up from BillingStore at click time,
     * so details loaded later are still found.
     */
    private Unit checkYearlyPurchase() {
        ProductDetails product = BillingStore.getInstance().getProductDetail("pro_yearly_discount_19");
        verifyProductPurchase(product);
        return Unit.INSTANCE;
    }

    /**
     * Banner dismissal leads to the discount offer, which still checks OfferChecks.
     */
    private Unit onAdDismissedShowPurchase() {
        showYearlyDiscountDialog();
        return Unit.INSTANCE;
    }

    /**
     * The dialog's second action shows an interstitial whose continuation does nothing.
     */
    private Unit showInterstitialAd() {
        FullScreenAdManager.getInstance().showInterstitialAd(this, MainActivity::doNothing);
        return Unit.INSTANCE;
    }

    /**
     * The labels are swapped against the button roles: the positive button reads "no" and only
     * dismisses, while the negative one reads "yes" and finishes the screen.
     */
    private void showExitDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.exit_confirm)
                .positiveText(R.string.no)
                .onPositive(MainActivity::dismissDialog)
                .negativeText(R.string.yes)
                .onNegative(this::closeApp)
                .show();
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void closeApp(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Empty continuation for interstitials that need nothing to happen afterwards.
     */
    private static void doNothing() {
    }

}
