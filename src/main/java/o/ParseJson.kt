package o

object ParseJson {
    // Passes the response's path, the client's token and the listener's name to [metadata],
    // unless it is NONE or the response has no companion.
    @JvmStatic
    fun parseJson(metadata: DeviceMetadata, response: ErrorWithResponse,
                  braintreeClient: ClientReference, listener: ClassNameHolder) {
        // NONE is compared by identity, so only that exact instance skips recording.
        if (metadata === DeviceMetadata.Defaults.NONE) {
            return
        }
        // Returning here also skips the null reports below for token and name.
        val companion = response.companion ?: return
        val json = JsonParser.create()
        val path = companion.path
        // Throws ClassCastException unless the client is a BrowserSwitchClient.
        val token = TokenizationKey.forClient(braintreeClient as BrowserSwitchClient).token
        if (token == null) {
            RequestData.reportNull(4)
        }
        val responseType = OriginalResponseType.CLASSIFIER
        val name = listener.name
        if (name == null) {
            ClassNameHolder.reportNull(1)
        }
        metadata.record(path, json, token, responseType, name)
    }

    // Like parseJson with the PACKAGE type; token and name are read before the NONE check.
    @JvmStatic
    fun parseJsonCancellable(metadata: DeviceMetadata, response: ErrorWithResponse, cancellation: ConfigProvider, listener: ClassNameHolder) {
        // Both null reports run before the NONE and companion checks, so they fire even when
        // nothing is recorded.
        val token = cancellation.config.request.token
        if (token == null) {
            RequestData.reportNull(4)
        }
        if (token == null) {
            RequestConfig.reportNull(4)
        }
        val name = listener.name
        if (name == null) {
            ClassNameHolder.reportNull(1)
        }
        // NONE is compared by identity, as in parseJson.
        if (metadata !== DeviceMetadata.Defaults.NONE) {
            val companion = response.companion
            if (companion != null) {
                val json = JsonParser.create()
                metadata.record(companion.path, json, token, OriginalResponseType.PACKAGE, name)
            }
        }
    }
}
