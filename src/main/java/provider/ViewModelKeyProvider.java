package provider;

/**
 * Marks the classes that give a view model's key for the injector's key set.
 */
public interface ViewModelKeyProvider {
}
