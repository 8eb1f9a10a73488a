package unnamed

import com.google.android.material.transition.MaterialContainerTransform

/**
 * The shared-element transition that grows a story preview into the full-screen stories screen:
 * a container transform.
 */
typealias StoryMorphTransition = MaterialContainerTransform
