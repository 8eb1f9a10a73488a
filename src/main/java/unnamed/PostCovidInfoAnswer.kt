/*
 * Post-COVID info outcomes: failed, empty or still loading, each a singleton.
 */
package unnamed

sealed class PostCovidInfoAnswer {

  object Failed : PostCovidInfoAnswer()

  object Empty : PostCovidInfoAnswer()

  object Loading : PostCovidInfoAnswer()

}
