/*
 * Downloads news.json from Firebase Storage into the app cache directory and, once the download
 * succeeds, parses the cached file with Gson into a News object handed to the listener. fetchNews
 * is the public entry point; read loads a cached file as text.
 */
package app.ui.common

import android.content.Context
import android.util.Log
import app.news.News
import app.news.NewsListener
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import java.io.File

class NewsDownloader(private val context: Context) {

    private fun downloadFile(fileName: String, newsListener: NewsListener) {
        val storageRef =
            FirebaseStorage.getInstance().getReferenceFromUrl("gs://storage-bucket.example").child(fileName)

        val localFile = File(context.cacheDir, fileName)
        // The listeners run asynchronously after getFile finishes; on failure only a log line is
        // written and the listener is not called.
        storageRef.getFile(localFile).addOnSuccessListener {
            Log.d("Debug", "File downloaded successfully for $fileName")
            val json = read(context, "news.json")
            val news = Gson().fromJson(json, News::class.java)
            newsListener.onNewsLoaded(news)
        }.addOnFailureListener { exception ->
            Log.d("Debug", "File download failed for $fileName")
        }
    }

    fun fetchNews(newsListener: NewsListener) = downloadFile("news.json", newsListener)

    companion object {
        // readText throws FileNotFoundException if the file is not in the cache directory yet.
        fun read(context: Context, fileName: String): String = File(context.cacheDir, fileName).readText()
    }
}
