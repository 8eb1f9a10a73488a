package unnamed

/**
 * The full decision read by id (DecisionsRepository.loadDoctor, unwrapped by DepartmentMapper).
 * No caller reads a member of it.
 */
class DecisionFullModel
