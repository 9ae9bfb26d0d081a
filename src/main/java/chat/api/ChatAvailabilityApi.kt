package chat.api

/** The chat service's availability; app.doctor5.ReliabilityServiceFactory creates it and nothing in the tree calls it yet. */
interface ChatAvailabilityApi
