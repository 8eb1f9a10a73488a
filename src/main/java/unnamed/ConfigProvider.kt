package unnamed

interface ConfigProvider {
    val config: PushListProducer
}
