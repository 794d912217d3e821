package app.viewmodel

/**
 * 设备提示消息
 */
class DeviceNotice(
    var mac: String,
    var title: String,
    var time:Long,
    var enabled: Boolean = false)
