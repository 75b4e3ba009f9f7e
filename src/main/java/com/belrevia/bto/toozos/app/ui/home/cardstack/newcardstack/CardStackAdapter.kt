/*
 * Shows each Card in the list as a tooz_card_view item and forwards taps to a
 * CardStackView.CardEventListener. The list is read by position both on bind and on click.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.home.CardColorCalculator
import com.belrevia.bto.toozos.databinding.ToozCardViewBinding
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardStackAdapter(private val cards: ArrayList<Card>) :
    RecyclerView.Adapter<CardStackAdapter.ItemView>() {

    val cardColorCalculator = CardColorCalculator()
    var listener: CardStackView.CardEventListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.tooz_card_view, parent, false)
        return ItemView(itemView)
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        val card = cards[position]
        holder.bind(card)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    inner class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(card: Card) {
            // Every field is rewritten for the recycled view on each bind, and null card data
            // gives a null bitmap or text.
            val binding = ToozCardViewBinding.bind(itemView)

            binding.toozCardFrame.setImageBitmap(
                card.focusView?.byteArrayToBitmap()?.toTransparentBitmap()
            )
            binding.toozCardIcon.setImageBitmap(card.cardIcon?.byteArrayToBitmap())
            // Keeps only the leading letters: "News 24" becomes "News", and a title starting with
            // a digit becomes empty.
            binding.toozCardTitle.text = card.cardTitle?.takeWhile {
                it.isLetter()
            }

            binding.start.setBackgroundColor(cardColorCalculator.darkenColor(card.color))
            binding.end.setBackgroundColor(card.color)

            binding.card.setOnClickListener {
                listener?.let {
                    // The position is read at tap time, not bind time, so the card matches the
                    // item's current place. NO_POSITION, as for a removed item, is ignored.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        it.onCardSelected(cards[position])
                    }
                }
            }
        }
    }
}
