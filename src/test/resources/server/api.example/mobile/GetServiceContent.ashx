{"resultCode":2000,"content":"<h1>Our services</h1><p>Market research and trading support.</p>"}
