// Stand-in for Firebase's data-collection setting.
package config;

public class DataCollectionConfig {
    public boolean enabled = true;
}
