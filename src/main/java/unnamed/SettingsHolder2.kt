/*
 * Wraps a RecommendedTestsRepository as source and declares no other members.
 */
package unnamed

class SettingsHolder2 constructor(val source: RecommendedTestsRepository) {

}
