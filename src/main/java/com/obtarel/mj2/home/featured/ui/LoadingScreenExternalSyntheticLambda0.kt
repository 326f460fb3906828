package com.obtarel.mj2.home.featured.ui
