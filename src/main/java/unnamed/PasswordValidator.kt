package unnamed

class PasswordValidator(val passwordGateway: ServiceRequestSource)
