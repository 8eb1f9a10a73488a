package unnamed


class ArticlesResponse : ApiResponse2() {

    /**
     * Stays null unless populated, so getItems can return null rather than an empty list.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    private var items: List<Article>? = null

    fun getItems(): List<Article>? = items

    /**
     * Every field is nullable, so each may be null when absent from the response.
     */
    class Article {

        @jwmApF5SgRYOLAzhVn5OHSlX("url")
        private var url: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("title")
        private var title: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("cover")
        private var cover: Cover? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("articleId")
        private var articleId: String? = null

        fun getUrl(): String? = url

        fun getTitle(): String? = title

        fun getCover(): Cover? = cover

        fun getArticleId(): String? = articleId

        class Cover {

            @jwmApF5SgRYOLAzhVn5OHSlX("path")
            private var path: String? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("mime")
            private var mime: String? = null

            fun getPath(): String? = path

            fun getMime(): String? = mime
        }
    }
}
