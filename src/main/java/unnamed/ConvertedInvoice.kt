package unnamed

class ConvertedInvoice : ApiResponse2()
