package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

/**
 * One row of the rewards transaction history ([Transactions], the rewards manager's transactions hub in
 * o.IdentityConstants); the tree reads none of its fields.
 */
class Transaction
