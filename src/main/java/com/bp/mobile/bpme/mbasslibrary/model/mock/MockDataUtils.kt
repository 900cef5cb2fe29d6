/*
 * Shared helpers for the mock classes: they read a JSON asset from disk as one string and hand out
 * a single reused Gson instance.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

internal class MockDataUtils {
    companion object {
        private val GSON = Gson()
        @JvmField
        val ASSET_BASE_PATH = "../mbaaslibrary/src/test/assets/"

        /**
         * @param fileName: string that represents the name of the file under test/assets/ folder
         * @return: json string representation of given file
         */
        fun readAsset(fileName: String) =
            BufferedReader(InputStreamReader(FileInputStream("$ASSET_BASE_PATH$fileName"))).use {
                // Lines are joined with no separator. That is harmless between JSON tokens, but
                // every newline in the file is lost.
                val sb = StringBuilder()
                var line = it.readLine()
                while (line != null) {
                    sb.append(line)
                    line = it.readLine()
                }
                sb.toString()
            }

        @JvmStatic
        @Throws(IOException::class)
        fun readJsonFile(fileName: String): String {
            return readAsset(fileName)
        }

        fun gson(): Gson {
            return GSON
        }
    }
}
