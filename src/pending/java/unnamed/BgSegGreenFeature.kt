/*
 * Controls a green-screen segmentation item. applyFeatures loads the bundle, copies scale and
 * centre from the GreenScreenArea remark, then sends the rotation mode, the region box and any
 * extra params. The refresh methods send the rotation mode again, and refreshRotation also the
 * box, only while getItemHandle() is positive.
 */
package unnamed

import kotlin.math.sqrt

class BgSegGreenFeature : FeatureProvider() {
    // 区域大小配置
    private var scale = 1.0

    private var centerX = 0.5
    private var centerY = 0.5

    override fun applyFeatures(featuresData: FeatureConfig) {
        loadBundle(featuresData.bundle, featuresData.enable)
        // The remark must be a non-null GreenScreenArea, or this throws.
        val remark = featuresData.remark!! as GreenScreenArea
        scale = remark.scale
        centerX = remark.centerX
        centerY = remark.centerY
        applyRotation(featuresData.params)
    }

    fun applyRotation(sharedContext: LinkedHashMap<String, Any>?) {
        // 应用旋转参数
        setItemParam("rotation_mode", getRenderConfig().rotationMode.toDouble())

        // 更新坐标位置
        updateRectPosition()

        sharedContext?.apply {
            setItemParams(this)
        }
    }

    fun refreshRotation() {
        // Skips when the handle is zero or negative.
        if (getItemHandle() <= 0) return

        // 应用旋转参数
        setItemParam("rotation_mode", getRenderConfig().rotationMode.toDouble())

        // 更新坐标位置
        updateRectPosition()
    }

    fun refreshRotationMode() {
        if (getItemHandle() <= 0) return

        // 应用旋转参数
        setItemParam("rotation_mode", getRenderConfig().rotationMode.toDouble())
    }

    fun updateRectPosition() {
        // Scale is taken as an area, so its square root is the side. Scale 0.25 gives side 0.5,
        // and a centre of 0.5 gives a box from 0.25 to 0.75.
        val currentScale = sqrt(scale)
        var centerX = this.centerX
        var centerY = this.centerY
        // Only video input remaps the centre; mode 0 and other modes leave it unchanged.
        if (getRenderConfig().externalInputType == InputType.EXTERNAL_INPUT_TYPE_VIDEO) {
            // 根据旋转模式调整中心点
            when (getRenderConfig().rotationMode) {
                // For example, (0.2, 0.3) becomes (0.7, 0.2).
                1 -> {
                    // 交换并调整坐标
                    val temp = centerX
                    centerX = 1 - centerY
                    centerY = temp
                }

                2 -> {
                    // 反转坐标
                    centerX = 1 - centerX
                    centerY = 1 - centerY
                }

                // For example, (0.2, 0.3) becomes (0.3, 0.8).
                3 -> {
                    // 交换并调整坐标
                    val temp = centerX
                    centerX = centerY
                    centerY = 1 - temp
                }
            }
        }
        // 计算并设置所有参数
        val halfScale = currentScale * 0.5
        setItemParam("start_x", centerX - halfScale)
        setItemParam("start_y", centerY - halfScale)
        setItemParam("end_x", centerX + halfScale)
        setItemParam("end_y", centerY + halfScale)
    }

    override fun setupBackground(bg: () -> Unit) {
        // The lambda handed to the superclass applies the tex_bg texture.
        super.setupBackground {
            applyTexture("tex_bg")
        }
    }

}
