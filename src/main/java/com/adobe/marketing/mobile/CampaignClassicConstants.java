package com.adobe.marketing.mobile;

/**
 * Enumerates a set of constants relevant to the Campaign Classic Extension.
 */
final class CampaignClassicConstants {

	private CampaignClassicConstants() {
	}

	static final class EventDataKeys {

		private EventDataKeys() {
		}

		static final class CampaignClassic {

			private CampaignClassic() {
			}
		}

		static final class Configuration {

			private Configuration() {
			}
		}

		static final class Lifecycle {

			private Lifecycle() {
			}
		}
	}

	static class DataStoreKeys {
		private DataStoreKeys() {
		}
	}

	final static String LOG_TAG = "CampaignClassicExtension";
}
