/*
 * When run, finishes the activity reached through the retry listener's owner.
 */
package com.lanrerex.doctor;

class FinishRunnable implements Runnable {
        final NetworkRetryListener holder;

    FinishRunnable(NetworkRetryListener holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            holder.owner.activity.finish();
        }
    }
