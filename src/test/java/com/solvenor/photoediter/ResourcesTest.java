package com.solvenor.photoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.melvirex.notify.AppResources;
import com.solvenor.cartoonme.artphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AccessPermissionBinding;
import app.databinding.CropRateBinding;
import app.databinding.ExitConfirmDialogBinding;
import app.databinding.NavHeaderMainBinding;
import app.databinding.SettingsbarBinding;
import app.databinding.WatchAdDialogBinding;

/** The layouts the binding classes bind, and the resource ids the code holds as numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindingClassesFindEveryViewTheyBind() {
        assertEquals(14, countTexts(CropRateBinding.inflate(inflater).getRoot()));
        assertNotNull(WatchAdDialogBinding.inflate(inflater).clWatchAd);
        assertNotNull(SettingsbarBinding.inflate(inflater).seekBar);
        assertNotNull(ExitConfirmDialogBinding.inflate(inflater).btnExit);
        assertNotNull(NavHeaderMainBinding.inflate(inflater).btnClose);
        assertNotNull(AccessPermissionBinding.inflate(inflater).rcAllImage);
    }

    @Test
    public void notificationIdsPointAtTheNotificationLayout() {
        View layout = inflater.inflate(AppResources.Layout.layoutId, null);
        assertTrue(layout.findViewById(AppResources.Id.mainId) instanceof ImageView);
        assertNotNull(RuntimeEnvironment.getApplication()
                .getDrawable(AppResources.Drawable2.drawableId));
    }

    private static int countTexts(View view) {
        if (view instanceof android.widget.TextView) {
            return 1;
        }
        int count = 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countTexts(group.getChildAt(i));
            }
        }
        return count;
    }
}
