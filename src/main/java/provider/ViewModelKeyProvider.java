package provider;

/**
 * Marks the classes that give a view model's key to the component's key set.
 */
public interface ViewModelKeyProvider {
}
