/*
 * Pairs a ModelType with a SettingType in two final fields, without any checks.
 */
package unnamed;

public final class ModelPair {
    public final ModelType model;
    public final SettingType setting;

    public ModelPair(ModelType modelType, SettingType settingType) {
        this.model = modelType;
        this.setting = settingType;
    }
}
