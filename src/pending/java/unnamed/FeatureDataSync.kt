/*
 * Within the scope and key of the given FeaturesData, records the GL version as a number, then the
 * data's own features.
 */
package unnamed

/**
 * 上报 GL 版本及 FeaturesData 中的特征数据
 */
class FeatureDataSync : FeatureProvider() {
    override fun applyFeatures(featuresData: FeaturesData) {
        loadFeatures(featuresData.scope(), featuresData.key()) {
            setFeature("glVer", GlVersionUtil.getGlVersion().toDouble())
            setFeaturesData(featuresData.features())
        }
    }
}
