/*
 * Gson fills this response from JSON: the "data" array becomes a list of articles, each with a
 * url, title, articleId and a nested cover that holds a path and mime type. Every field is private
 * and nullable, and only getters expose it.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ArticlesResponse : ApiResponse2() {

    @SerializedName("data")
    private var items: List<Article>? = null

    /**
     * Returns null rather than an empty list when the JSON has no "data" key.
     */
    fun getItems(): List<Article>? = items

    class Article {

        @SerializedName("url")
        private var url: String? = null

        @SerializedName("title")
        private var title: String? = null

        @SerializedName("cover")
        private var cover: Cover? = null

        @SerializedName("articleId")
        private var articleId: String? = null

        fun getUrl(): String? = url

        fun getTitle(): String? = title

        fun getCover(): Cover? = cover

        fun getArticleId(): String? = articleId

        class Cover {

            @SerializedName("path")
            private var path: String? = null

            @SerializedName("mime")
            private var mime: String? = null

            fun getPath(): String? = path

            fun getMime(): String? = mime
        }
    }
}
