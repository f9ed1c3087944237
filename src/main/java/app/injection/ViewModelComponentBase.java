package app.injection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component as HiltViewModelFactory sees it: the map is keyed by view-model class
 * name.
 */
public abstract class ViewModelComponentBase implements GeneratedComponent, ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /**
   * Each provider makes the view model on get(), keyed by fully qualified class name; a key in any
   * other form is never found by the factory.
   */
  public abstract Map<String, Provider<ViewModel>> viewModelProviders();

  /**
   * HiltViewModelFactory reads this map. It only forwards, so both methods return the same map.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return viewModelProviders();
  }
}
