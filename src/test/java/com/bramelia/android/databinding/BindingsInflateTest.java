package com.bramelia.android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.bramelia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Each binding class in the sources inflates its layout with its own inflate, so a layout that
     * lacks a looked-up view, or has it of another type, fails here. Classes not yet in the build
     * are left out until they are.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts that use theme attributes fail to inflate without the app theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // root; without that folder, list returns null and the sort throws.
        String[] sources = new File("src/main/java/com/bramelia/android/databinding").list();
        Arrays.sort(sources);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String source : sources) {
            Class<?> binding;
            try {
                // File names map to class names by dropping ".java"; a file with no compiled class
                // is skipped.
                binding = Class.forName("com.bramelia.android.databinding." + source.replace(".java", ""));
            } catch (ClassNotFoundException notInTheBuild) {
                continue;
            }
            try {
                // Errors thrown inside inflate arrive wrapped and are collected, so one run
                // reports every broken layout; a class with no such inflate method fails the test
                // at once.
                ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (bound.getRoot() == null) {
                    failures.add(binding.getSimpleName() + ": no root");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Guards against a run in which every class was skipped and nothing was checked.
        assertTrue(inflated > 0);
    }
}
