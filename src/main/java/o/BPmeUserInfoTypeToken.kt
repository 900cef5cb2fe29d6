/*
 * Gives Gson the full BPmeUserInfo type through a TypeToken subclass.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.reflect.TypeToken

class BPmeUserInfoTypeToken internal constructor() : TypeToken<BPmeUserInfo>()
