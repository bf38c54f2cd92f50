package io.realm;

/**
 * Declares the accessor pairs for DFETopic: two booleans, isLocEnabled and inbuilt, and seven
 * Strings.
 */
public interface com_vellator_dfe_models_topics_DFETopicRealmProxyInterface {
    /**
     * The property name itself begins with "is", hence realmGet$isLocEnabled; as a primitive
     * boolean it cannot be null, so an unset flag and an explicit false look the same.
     */
    public boolean realmGet$isLocEnabled();
    public void realmSet$isLocEnabled(boolean value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$inbuilt();
    public void realmSet$inbuilt(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$service();
    public void realmSet$service(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
