/*
 * Declares an empty class with an injectable no-argument constructor and no members.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import javax.inject.Inject

class GlassesStackVisualiser @Inject constructor()
