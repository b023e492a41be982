/*
 * Binds the scanner layout, which holds a ZXingScannerView and an included toolbar inside a
 * FrameLayout root. The toolbar is kept as its own ToolbarBinding rather than as a plain view.
 * bind first finds the scanner view, then the included toolbar root, and builds the nested binding
 * from that root before building this one.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScannerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZXingScannerView scannerScannerView;

  @NonNull
  public final ToolbarBinding scannerToolbar;

  private ScannerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ZXingScannerView scannerScannerView,
      @NonNull ToolbarBinding scannerToolbar) {
    this.rootView = rootView;
    this.scannerScannerView = scannerScannerView;
    this.scannerToolbar = scannerToolbar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanner_scannerView;
      ZXingScannerView scannerScannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerScannerView == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar;
      // Found as a plain View because only its presence is checked here; the nested binding
      // resolves the views inside it.
      View scannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws on its own if the included root is not a Toolbar.
      ToolbarBinding binding_scannerToolbar = ToolbarBinding.bind(scannerToolbar);

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after both IDs are found.
      return new ScannerActivityBinding((FrameLayout) rootView, scannerScannerView,
          binding_scannerToolbar);
    }
    // id names whichever of the two lookups returned null, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
