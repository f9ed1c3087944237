/*
 * Base class for the contacts list fragment that wraps its context for Hilt and injects once it
 * attaches. Both onAttach overloads build the wrapper lazily and then call inject, whose flag
 * allows a single run. getContext returns the wrapper rather than the raw context, and the layout
 * inflater is cloned onto a wrapper, so views and callers see the fragment's component.
 */
package com.solvetor.secondsms.ui.contacts.list;

import components.ContactsListDependency;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.solvetor.secondsms.ui._base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ContactsListFragmentInjector extends BaseFragment {
  /**
   * Kept for the fragment's lifetime once built; onAttach(Activity) compares its activity with the
   * new one.
   */
  private ContextWrapper contextWrapper;
  private boolean injected = false;
  /**
   * Read only when the wrapper is built; when true, getContext keeps returning the wrapper after
   * detach.
   */
  private boolean disableGetContextFix;
  ContactsListFragmentInjector(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wraps the base context once, on first use.
  private void ensureContextWrapper() {
    // The wrapper is built only once; after that, later attaches reuse it and disableGetContextFix
    // is not recalculated.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, this returns null unless Hilt's getContext fix is
    // disabled; in that case the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto a wrapper of the inflater lets views inflated by this fragment resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // Injection goes through ContactsListDependency into ContactsFragment; the checked cast throws
    // ClassCastException if this instance is not a ContactsFragment.
    if (!injected) {
      injected = true;
      ((ContactsListDependency) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject(((ContactsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity; attaching the same
    // instance to a different activity fails this check with IllegalStateException.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
