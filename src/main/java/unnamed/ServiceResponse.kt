package unnamed

class ServiceResponse : ApiResponse2()
