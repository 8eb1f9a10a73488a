package unnamed

class DebtsResponse : ApiResponse2()
