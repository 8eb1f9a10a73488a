/*
 * Holds a single DownloadLoader; the class declares no other members.
 */
package unnamed

class DownloadFileUseCase(val downloadLoader: DownloadLoader)
